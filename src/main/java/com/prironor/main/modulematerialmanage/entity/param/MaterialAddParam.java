/*
 * Plain Serializable holder of string fields with paired getters and setters, so one line can be
 * passed whole as a serialized extra. Every value, the ids included, stays as text, and no field
 * is checked or parsed in this class.
 */
package com.prironor.main.modulematerialmanage.entity.param;

import java.io.Serializable;

/**
 * One material line of an out ticket: picked in MaterialAddDialog, posted in the itemList JSON
 * of a new ticket and read back in the ticket details. Numbers are kept as the text shown.
 */
public class MaterialAddParam implements Serializable {
    /**
     * The ids are strings as well, so a missing id is null rather than 0.
     */
    private String materialId;
    private String ledgerId;
    private String materialName;
    private String materialSpec;
    private String materialUnit;
    /**
     * Quantity, price and amount are separate strings, and nothing here keeps asleAmount equal to
     * quantity times aslePrice. For example, quantity "2" and price "3.5" still need the caller to
     * set the amount to "7".
     */
    private String quantity;
    private String aslePrice;
    private String asleAmount;

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getLedgerId() {
        return ledgerId;
    }

    public void setLedgerId(String ledgerId) {
        this.ledgerId = ledgerId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getMaterialSpec() {
        return materialSpec;
    }

    public void setMaterialSpec(String materialSpec) {
        this.materialSpec = materialSpec;
    }

    public String getMaterialUnit() {
        return materialUnit;
    }

    public void setMaterialUnit(String materialUnit) {
        this.materialUnit = materialUnit;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getAslePrice() {
        return aslePrice;
    }

    public void setAslePrice(String aslePrice) {
        this.aslePrice = aslePrice;
    }

    public String getAsleAmount() {
        return asleAmount;
    }

    public void setAsleAmount(String asleAmount) {
        this.asleAmount = asleAmount;
    }
}
