package com.valsano.base.model;

/**
 * Names the app's class loader for HQVipInfoBean, which reads its parcelled lists with it.
 */
final class VipInfoClassLoaderHolder {

    private VipInfoClassLoaderHolder() {
    }
}
