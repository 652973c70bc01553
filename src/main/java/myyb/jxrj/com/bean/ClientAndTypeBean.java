package myyb.jxrj.com.bean;

import java.util.List;

/**
 * Filter choices for the lease and sales reports (getClientAndType): the known clients
 * and the commodity types.
 */
public class ClientAndTypeBean {

    private List<ClientBean> client;
    private List<TypeBean> type;

    public List<ClientBean> getClient() {
        return client;
    }

    public List<TypeBean> getType() {
        return type;
    }

    /**
     * A client name.
     */
    public static class ClientBean {

        private String client;

        public String getClient() {
            return client;
        }
    }

    /**
     * A commodity type: id and name.
     */
    public static class TypeBean {

        private int typeId;
        private String typeName;

        public int getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}
