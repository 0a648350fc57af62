package com.prironor.main.modulebase.entity.dicts;

/**
 * Seal state of a voyage; toString returns the value compared.
 */
public enum SealStatus {
    UNSEALED("0"),   // 未施封
    SEALED("1");   // 已施封

    private String code;

    SealStatus(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
