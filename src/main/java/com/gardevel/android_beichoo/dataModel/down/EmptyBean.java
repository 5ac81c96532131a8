/*
 * Declares no members, so an instance carries no data.
 */
package com.gardevel.android_beichoo.dataModel.down;

public class EmptyBean {
}
