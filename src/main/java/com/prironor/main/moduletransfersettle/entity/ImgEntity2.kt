package com.prironor.main.moduletransfersettle.entity

import java.io.Serializable

/**
 * 运单图片（OrderHdr.imgList 的一项）
 */
class ImgEntity2 : Serializable
