// Stand-in for the JLP351 printer SDK wrapper (moduleprint.sdk.jlp351.jpl.Page): starts, ends and prints a page.
package com.prironor.main.moduleprint.sdk.jlp351.jpl;

public class Page {
    public enum PAGE_ROTATE { x0 }

    private final JPL mJpl;

    Page(JPL jpl) {
        mJpl = jpl;
    }

    public void start(int x, int y, int width, int height, PAGE_ROTATE rotate) {
        mJpl.mPage.setLength(0);
        mJpl.draw("PAGE " + x + "," + y + " " + width + "x" + height + " " + rotate);
    }

    public void end() {
        mJpl.draw("END");
    }

    public void print() {
        mJpl.mSink.printed(mJpl.mPage.toString());
    }
}
