package myyb.jxrj.com.bean;

/**
 * One button of a home screen's feature grid: its icon and label.
 */
public class ButtonModel {
    private int drawableIcon;
    private String name;

    public int getDrawableIcon() {
        return drawableIcon;
    }

    public void setDrawableIcon(int drawableIcon) {
        this.drawableIcon = drawableIcon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
