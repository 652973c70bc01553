package myyb.jxrj.com.bean;

/**
 * Envelope of every server answer: status 0 is success, anything else is a failure whose msg is
 * shown to the user as it is; data is the answer's bean (null for add/update/delete calls).
 */
public class BaseEntity<T> {

    public static final int SUCCESS = 0;

    private int status;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return status == SUCCESS;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
