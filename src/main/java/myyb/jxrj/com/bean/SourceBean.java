package myyb.jxrj.com.bean;

import java.io.Serializable;

/**
 * One student source (source/selectSource answers a list of these): its id and name. Travels as
 * the "bean" extra to the edit screen.
 */
public class SourceBean implements Serializable {

    private int id;
    private String sourceName;

    public int getId() {
        return id;
    }

    public String getSourceName() {
        return sourceName;
    }
}
