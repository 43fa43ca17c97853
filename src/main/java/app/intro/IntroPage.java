/*
 * Holds the five resource ids that describe one intro page. IntroPagerAdapter reads them to build
 * the page body, and PagerListener reads dot to fill the selected indicator. The fields are public
 * and final, and each getter returns the same value as its field.
 */
package app.intro;

/**
 * One intro page: its image, title and summary texts, background colour and filled dot drawable,
 * all resource ids.
 */
public final class IntroPage {
    public final int image;
    public final int title;
    public final int summary;
    public final int color;
    public final int dot;

    public IntroPage(int image, int title, int summary, int color, int dot) {
        this.image = image;
        this.title = title;
        this.summary = summary;
        this.color = color;
        this.dot = dot;
    }

    public final int getImage() {
        return this.image;
    }

    public final int getTitle() {
        return this.title;
    }

    public final int getSummary() {
        return this.summary;
    }

    public final int getColor() {
        return this.color;
    }

    public final int getDot() {
        return this.dot;
    }
}
