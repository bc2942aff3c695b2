/*
 * Runs the CamActivity1 screen unchanged under its own class name.
 */
package com.Zalbebex.Girlfriend.photo.editor;

public class landView extends CamActivity1 {
}
