/*
 * Top-level shortcuts that pass each call straight to Hawk's put, get, delete and contains.
 */
package com.solvator.basiclib.utils

import com.orhanobut.hawk.Hawk

fun put(key: String, value: Any) { Hawk.put(key, value) }
fun get(key: String) = Hawk.get<Any>(key)
fun delete(key: String) { Hawk.delete(key) }
fun contains(key: String) = Hawk.contains(key)
