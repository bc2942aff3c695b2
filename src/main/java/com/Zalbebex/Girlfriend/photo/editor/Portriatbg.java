/*
 * Runs CamActivity1 unchanged; Const.bgnav at creation picks background or frame.
 */
package com.Zalbebex.Girlfriend.photo.editor;

public class Portriatbg extends CamActivity1 {
}
