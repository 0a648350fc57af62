package com.example.motorcadetask.entity.param;

/**
 * Form of the reimbursement submit; the screen has no fields yet, so it posts none.
 */
public class ReimbursementAddParam {
}
