package com.prironor.main.modulebase.entity.dicts;

/**
 * Whether a sign/allot row names a whole order or one package; toString returns the value sent.
 */
public enum DetailType {
    ORDER_NO("1"),   // 运单号
    PACKAGE_NO("2");   // 包件号

    private String code;

    DetailType(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
