/*
 * Shows a style-guide screen of input fields preset to error, success and warning states, with
 * regex validators and buttons that swap one field's suffix. onCreateView inflates the layout.
 * onViewCreated then reaches the inflated views through synthetic accessors, so it only works
 * after inflation. The confirm-password rule is rebuilt from the new-password text each time that
 * text changes.
 */
package com.zaltelor.mobile.design.styleguide.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zaltelor.mobile.R.layout as DesignLayouts
import kotlinx.android.synthetic.main.fragment_style_guide_input.*

class StyleGuideInputFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(DesignLayouts.fragment_style_guide_input, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inputError.setErrorState("Error message")
        inputSuccess.setSuccessState()
        inputWarning.setWarningState("Warning message")

        // Accepts 3 to 5 characters of any kind: "abcd" passes, while "ab" and "abcdef" fail.
        inputValidation.setValidation(
            "^.{3,5}$".toRegex(),
            "Your input is invalid!"
        )

        //password validation that requires 8-50 characters with at least one uppercase, one lowercase letter and one number
        inputNewPasswordValidation.setValidation(
            "^(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9]).{8,50}$".toRegex(),
            "Password isn't valid!"
        )

        // Each change replaces the confirm field's rule with an exact-match pattern. Regex.escape
        // quotes the typed text, so "a.b" matches only "a.b" and not "axb". Until the first
        // change, the confirm field has no rule set here.
        inputNewPasswordValidation.onTextChanged {
            //confirm password validation, the entered password is matched literally
            inputConfirmNewPasswordValidation.setValidation(
                "^${Regex.escape(it.toString())}$".toRegex(),
                "Passwords didn't match!"
            )
        }

        changeSuffixA.setOnClickListener {
            inputSuffix.setSuffix("Suffix A")
        }

        changeSuffixB.setOnClickListener {
            inputSuffix.setSuffix("This is suffix B")
        }

        changeSuffixNull.setOnClickListener {
            inputSuffix.setSuffix(null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
