/*
 * Converts the options response into screen data by looking each returned id up in a fixed table
 * of display texts. Ids are lowercased before the lookup, and the lenders entry gets its name
 * replaced by a plural string chosen from the lender count. Both lists must be present and
 * non-empty, or mapping fails with an exception.
 */
package com.zaltelor.mobile.resolve.options.presentation.mapper.mapping

import com.zaltelor.mobile.core.provider.ResourceProvider
import com.zaltelor.mobile.resolve.R
import com.zaltelor.mobile.resolveoptions.dto.ResolveOptionsDto
import com.zaltelor.mobile.resolve.options.presentation.mapper.data.ResolveOption
import com.zaltelor.mobile.resolve.options.presentation.mapper.data.ResolveOptionsData

import java.util.Locale

class ResolveOptionsMapper(private val resourceProvider: ResourceProvider) {

    /**
     * Keyed by lowercase id, and each key equals its entry's id, which withLenderLabel relies on
     * to spot the lenders entry.
     */
    private val options: HashMap<String, ResolveOption> = hashMapOf(
        "stepchange" to ResolveOption(
            id = "stepchange",
            name = "StepChange",
            description = "The UK's leading debt charity helps over 650,000 people each year. Speak to one of their expert debt advisors " +
                    "today.",
            contactLabel = "On the phone",
            heroLabel = "Talk to someone"
        ),
        "tully" to ResolveOption(
            id = "tully",
            name = "Tully",
            description = "Tully is the UK's first digital debt advisor. Simply go online, share your statements, and get free, " +
                    "confidential and personalised advice that\u2019s right for you.",
            contactLabel = "Online",
            heroLabel = "Get help online"
        ),
        "lenders" to ResolveOption(
            id = "lenders",
            name = "Talk to your lender",
            description = "We'll guide you through the process of talking to your lenders. It's their job to help, so don't be afraid to " +
                    "reach out.",
            contactLabel = "Online/Phone",
            heroLabel = "Take action now"
        ),
        "coaching" to ResolveOption(
            id = "coaching",
            name = "Coaching from Acme Credit",
            description = "Answer some quick questions and get actionable tips for tackling your debt.",
            contactLabel = "",
            heroLabel = "",
            ctaLabel = "Go to Coaching"
        )
    )

    /**
     * Keeps the order of ids from the response and passes lenderCount through unchanged; for
     * example recommended ["StepChange"] lowercases to "stepchange" and yields that single entry.
     */
    fun map(dto: ResolveOptionsDto): ResolveOptionsData {
        // Checked first so the non-null assertions below cannot fail; recommended ["Tully"] with
        // others [] still throws here.
        if (isInvalid(dto)) {
            throw RuntimeException("Options list is empty")
        }

        // Option ids without a known entry fail through getValue
        val recommended = dto.recommended!!.map { withLenderLabel(dto.lenderCount, options.getValue(it.toLowerCase(Locale.UK))) }
        val others = dto.others!!.map { withLenderLabel(dto.lenderCount, options.getValue(it.toLowerCase(Locale.UK))) }

        return ResolveOptionsData(recommended, others, dto.lenderCount)
    }

    private fun withLenderLabel(lenderCount: Int, option: ResolveOption): ResolveOption {
        return if (option.id == "lenders") {
            // copy leaves the table entry untouched, so each call builds a fresh name from the
            // current count, and counts such as 1 and 3 can pick different plural forms.
            option.copy(name = resourceProvider.getQuantityString(R.plurals.resolve_lenders, lenderCount))
        } else {
            option
        }
    }

    /**
     * True when either list is empty or missing.
     */
    private fun isInvalid(dto: ResolveOptionsDto): Boolean = dto.recommended.isNullOrEmpty() || dto.others.isNullOrEmpty()
}
