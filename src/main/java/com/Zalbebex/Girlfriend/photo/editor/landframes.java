/*
 * Runs the CamActivity1 screen unchanged under its own class name.
 */
package com.Zalbebex.Girlfriend.photo.editor;

public class landframes extends CamActivity1 {
}
