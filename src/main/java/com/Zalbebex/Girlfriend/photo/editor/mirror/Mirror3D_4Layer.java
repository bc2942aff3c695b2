/*
 * A mirror layer linked to three peers: the two-argument init adds the first peer and builds the
 * pinch detector, then the other two are added.
 */
package com.Zalbebex.Girlfriend.photo.editor.mirror;

import android.content.Context;
import android.util.AttributeSet;

public class Mirror3D_4Layer extends Mirror3D_2Layer {

    public Mirror3D_4Layer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Context context, Mirror3D_4Layer peer1, Mirror3D_4Layer peer2, Mirror3D_4Layer peer3) {
        init(context, peer1);
        peers.add(peer2);
        peers.add(peer3);
    }
}
