// Stand-in for the JLP351 printer SDK wrapper (moduleprint.sdk.jlp351.jpl.JPL): the page-language
// parts (page, text, barcode, graphic); drawing calls go as text lines into the current page.
package com.prironor.main.moduleprint.sdk.jlp351.jpl;

public class JPL {
    public enum ROTATE { ROTATE_0, ROTATE_90, ROTATE_180, ROTATE_270 }

    /** Receives each printed page. */
    public interface PageSink {
        void printed(String page);
    }

    final StringBuilder mPage = new StringBuilder();
    final PageSink mSink;
    public final Page page = new Page(this);
    public final Text text = new Text(this);
    public final Barcode barcode = new Barcode(this);
    public final Graphic graphic = new Graphic(this);

    public JPL(PageSink sink) {
        mSink = sink;
    }

    void draw(String line) {
        mPage.append(line).append('\n');
    }

    public void feedNextLabelBegin() {
    }
}
