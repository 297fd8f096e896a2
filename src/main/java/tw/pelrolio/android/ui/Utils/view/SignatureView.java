/*
 * Declares the signature screen's actions: toolbar setup, picture resources, saving, and clearing
 * the drawing.
 */
package tw.pelrolio.android.ui.Utils.view;

public interface SignatureView {

    void initActionBar();

    void initPictureResource();

    void save();

    void clearDraw();

}
