/*
 * Declares an empty public class with no fields or methods.
 */
package myyb.jxrj.com.activity.educational.goods;

public class dd {
}
