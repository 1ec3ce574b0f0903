/*
 * Declares no members, so it carries only what BaseBean itself defines.
 */
package com.taltadex.user.model;

import com.valsano.base.model.BaseBean;

public class RegisterBean extends BaseBean {
}
