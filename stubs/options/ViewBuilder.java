// Stand-in for an ad library's view options builder: stores the drawable and size it is given.
package options;

public class ViewBuilder {
    public int drawable;
    public int width, height;

    public ViewBuilder setDrawable(int drawable) {
        this.drawable = drawable;
        return this;
    }

    public ViewBuilder setSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }
}
