package com.prironor.main.moduletransfersettle.entity

/**
 * Reply of a TransferSettleService method no screen in the app calls.
 */
class OrderTransferHdrBean
