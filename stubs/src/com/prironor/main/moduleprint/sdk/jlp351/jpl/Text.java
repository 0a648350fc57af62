// Stand-in for the JLP351 printer SDK wrapper (moduleprint.sdk.jlp351.jpl.Text): draws text.
package com.prironor.main.moduleprint.sdk.jlp351.jpl;

public class Text {
    public enum TEXT_ENLARGE { x1 }

    private final JPL mJpl;

    Text(JPL jpl) {
        mJpl = jpl;
    }

    public void drawOut(int x, int y, String text, int height, boolean bold, boolean reverse, boolean underline,
                        boolean deleteLine, TEXT_ENLARGE enlargeX, TEXT_ENLARGE enlargeY, JPL.ROTATE rotate) {
        mJpl.draw("TEXT " + x + "," + y + " " + height + (bold ? " B " : " ") + rotate + " " + text);
    }
}
