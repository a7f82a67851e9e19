/*
 * Keeps a local ObjectBox copy of the contact list. fetchContacts requests contacts from the
 * social API through observeOnIo, and saveContacts stores the result; getContacts and
 * searchContacts read from the box. Every call goes through the lazily opened box, so without a
 * box store each call does nothing or returns null or an empty list.
 */
package com.solvator.basiclib.manager

import android.annotation.SuppressLint
import com.solvator.basiclib.application.FollowMeApp
import com.solvator.basiclib.data.objectbox.ContactEntity
import com.solvator.basiclib.data.objectbox.ContactEntity_
import com.solvator.basiclib.expand.kotlin.observeOnIo
import com.solvator.basiclib.net.model.basemodel.ResponsePage2

object ContactManager {
    private val contactBox by lazy {
        FollowMeApp.getBoxStore()?.boxFor(ContactEntity::class.java)
    }

    @JvmStatic
    fun clearContacts() {
        contactBox?.removeAll()
    }

    @JvmStatic
    fun getContacts(): List<ContactEntity>? {
        return contactBox?.all
    }

    @JvmStatic
    fun searchContacts(key: String): List<ContactEntity> {
        // Matches contacts whose nickname contains key, and returns a new empty list when the box
        // is absent.
        return contactBox?.query()?.contains(ContactEntity_.nickname, key)?.build()?.find() ?: arrayListOf()
    }

    @JvmStatic
    @SuppressLint("CheckResult")
    fun fetchContacts() {
        HttpManager.getInstance().getSocialApi().contactList.observeOnIo().subscribe({ response ->
            saveContacts(response)
        }, this::logError)
    }

    private fun saveContacts(response: ResponsePage2<ContactEntity>) {
        if (response.isSuccess && response.data.items != null) {
            // Replaces rather than merges, so contacts missing from the latest response are
            // dropped.
            clearContacts()
            contactBox?.put(response.data.items)
        }
    }

    private fun logError(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
