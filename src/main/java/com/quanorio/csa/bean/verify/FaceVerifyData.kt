package com.quanorio.csa.bean.verify

import java.io.Serializable

/**
 * Face verify result: the verdict, its prompt and, on a pass, a token.
 */
data class FaceVerifyData(val result: SffMP?, val resultPrompt: SffMP?, val token: Any?) : Serializable
