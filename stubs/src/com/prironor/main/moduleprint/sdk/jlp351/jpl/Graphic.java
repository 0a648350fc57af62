// Stand-in for the JLP351 printer SDK wrapper (moduleprint.sdk.jlp351.jpl.Graphic): draws lines.
package com.prironor.main.moduleprint.sdk.jlp351.jpl;

import android.graphics.Point;

public class Graphic {
    private final JPL mJpl;

    Graphic(JPL jpl) {
        mJpl = jpl;
    }

    public void line(Point start, Point end, int width) {
        mJpl.draw("LINE " + start.x + "," + start.y + " " + end.x + "," + end.y + " " + width);
    }
}
