/*
 * Serializable pair of an optional institution id and an optional name.
 */
package com.quanorio.csa.bean.exhibit

import java.io.Serializable

data class ExhibitorsType(
        val institutionId: String? = null,
        val institutionName: String? = null
) : Serializable
