/*
 * Single-method contract for applying a fixed line height given in pixels.
 */
package app.view;

public interface FixedLineHeightTarget {

    void setFixedLineHeight(int fixedLineHeightInPixels);

}
