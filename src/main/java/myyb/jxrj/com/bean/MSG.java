/*
 * Wraps one public text field, msg; toString shows it in quotes.
 */
package myyb.jxrj.com.bean;

public class MSG {

    public String msg;


    @Override
    public String toString() {
        return "MSG{" +
                "msg='" + msg + '\'' +
                '}';
    }
}
