package myyb.jxrj.com.bean;

/**
 * The login answer (user/login): the token later requests send.
 */
public class LoginBean {

    private String token;

    public String getToken() {
        return token;
    }
}
