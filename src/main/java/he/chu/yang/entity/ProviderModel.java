/*
 * With no setters or constructor, the private fields can only be filled reflectively; until then
 * code is 0 and data is null.
 */
package he.chu.yang.entity;

import java.util.Map;

/**
 * The filing server's answer: a code (200 when found) and its data.
 */
public class ProviderModel {
    private int code;
    private Map<String, String> data;

    public int getCode() {
        return code;
    }

    public Map<String, String> getData() {
        return data;
    }
}
