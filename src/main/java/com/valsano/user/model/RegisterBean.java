/*
 * Declares no members, so it exposes only what it inherits from BaseBean.
 */
package com.valsano.user.model;

import com.valsano.base.model.BaseBean;

public class RegisterBean extends BaseBean {
}
