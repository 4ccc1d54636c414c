package com.quanorio.mt.qmzb.live;

/**
 * Data binding mapper of the live room module: it binds none of the app's layouts, so it answers as the
 * adapters library's mapper does.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
