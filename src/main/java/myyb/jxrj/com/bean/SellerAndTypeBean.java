package myyb.jxrj.com.bean;

import java.util.List;

/**
 * Filter choices for the goods reports (consumer/getSellerAndType): the commodity types and the
 * sellers (operators).
 */
public class SellerAndTypeBean {

    private List<TypeBean> type;
    private List<SellersBean> sellers;

    public List<TypeBean> getType() {
        return type;
    }

    public List<SellersBean> getSellers() {
        return sellers;
    }

    /** One commodity type: id sent back as the filter, and its name. */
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

    /** One seller name, sent back as the filter as it is. */
    public static class SellersBean {

        private String seller;

        public String getSeller() {
            return seller;
        }
    }
}
