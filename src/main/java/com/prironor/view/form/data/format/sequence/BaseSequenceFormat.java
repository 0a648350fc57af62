/*
 * Subclasses turn a sequence position into its label text.
 */
package com.prironor.view.form.data.format.sequence;

/**
 * 序列文字，position 从 1 开始
 */
public abstract class BaseSequenceFormat {

    public abstract String format(Integer position);
}
