package com.quanorio.csa.ui.scan

import com.quanorio.csa.base.BaseActivity

/**
 * Stands in the build for ScanActivity.java (still on the exclude list: its scanner and signing
 * helpers come with issue 4) so that the exhibition tab's scan entry compiles. Delete this file
 * when ScanActivity.java comes into the build.
 */
class ScanActivity : BaseActivity()
