package myyb.jxrj.com.bean;

/**
 * One home-screen banner image (selectImageUrl returns a list of these).
 */
public class BannerBean {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
