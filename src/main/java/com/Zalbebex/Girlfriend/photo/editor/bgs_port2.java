/*
 * Same item list, layout and click behaviour as bgs_port1, under another name.
 */
package com.Zalbebex.Girlfriend.photo.editor;

import android.content.Context;

import java.util.List;

public class bgs_port2 extends bgs_port1 {
    public bgs_port2(Context context, List<Object> mRecyclerViewItems) {
        super(context, mRecyclerViewItems);
    }
}
