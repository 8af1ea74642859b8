/*
 * Reads phone contacts from the device, normalises each number to E.164 and pairs it with its
 * lowercase SHA-256 hex digest and display name. matchContacts then splits such a list by whether
 * a digest begins with any given token. readHashedContacts returns an empty list when
 * READ_CONTACTS is not granted on API 23 and above. It uses YoyoSdk's application context
 * throughout, and the network country serves as the default region for numbers without a "+"
 * prefix.
 */
package com.norrarex.lib.cardvalidation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.ContactsContract
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat
import com.norrarex.lib.YoyoSdk
import com.norrarex.lib.io.model.yoyo.Contact
import com.norrarex.lib.io.model.yoyo.data.DataContacts
import java.security.MessageDigest
import org.apache.commons.codec.binary.Hex

fun readHashedContacts(): List<Contact> {
    // Runtime permissions exist only from API 23 (M); below that the check is skipped and the
    // query proceeds.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        && ContextCompat.checkSelfPermission(
            YoyoSdk.getAppContext(),
            Manifest.permission.READ_CONTACTS
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        return listOf()
    }

    val contacts = HashMap<String, String>()
    val hashed = ArrayList<Contact>()
    val phones =
        YoyoSdk.getAppContext().contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            null,
            null,
            null
        )
    val phoneUtil = PhoneNumberUtil.getInstance()
    val tm =
        YoyoSdk.getAppContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    // Uppercased because the network country ISO code comes lowercase (for example "gb") and is
    // passed to libphonenumber as the region code.
    val countryCode =
        tm.networkCountryIso.toUpperCase()

    if (phones != null) {
        while (phones.moveToNext()) {
            try {
                val name =
                    phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                // Strips parentheses, whitespace and hyphens, so "(555) 123-4567" becomes
                // "5551234567" before parsing.
                val phone =
                    phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replace(
                        "[()\\s-]+".toRegex(), "")

                val phoneE164 =
                    phoneUtil.format(
                        phoneUtil.parse(phone, countryCode),
                        PhoneNumberFormat.E164
                    )

                // Keyed by the E.164 form, so the same number stored under several rows collapses
                // to one entry, with the last name read winning. Rows that fail to parse or format
                // are skipped by the empty catch.
                contacts[phoneE164] = name
            } catch (ignored: Exception) {
            }
        }

        for ((key, value) in contacts) {
            // The digest is taken over the UTF-8 bytes of the E.164 string and hex-encoded in
            // lowercase, one digest per contact.
            val sha256 = MessageDigest.getInstance("SHA-256")

            hashed.add(
                Contact(
                    key,
                    String(Hex.encodeHex(sha256.digest(key.toByteArray()))),
                    value
                )
            )
        }

        phones.close()
    }

    return hashed
}

/**
 * Each contact goes into exactly one of the two lists, keeping input order. A contact is matched
 * when its hashed phone starts with any token, so tokens may be digest prefixes, and an empty
 * token list leaves every contact unmatched.
 */
fun matchContacts(
    tokens: List<String>,
    hashedContacts: List<Contact>
): DataContacts {
    val matched = mutableListOf<Contact>()
    val unmatched = mutableListOf<Contact>()

    hashedContacts.forEach { contact ->
        if (tokens.any { contact.hashedPhone.startsWith(it) }) {
            matched.add(contact)
        } else {
            unmatched.add(contact)
        }
    }

    return DataContacts(matched, unmatched)
}
