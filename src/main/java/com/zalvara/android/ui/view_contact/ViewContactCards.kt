/*
 * Builds the contact call-to-action card that is shown inside contactCtaCard of the view-contact
 * dialog. setAppropriateCard first builds a base card from the ViewContactType: call-now, full
 * state, or one of two WhatsApp cards depending on isWhatsappBinned. It then passes that card
 * through bindVisibilityCard, which keeps it only for the VISIBLE type and otherwise swaps in a
 * hidden, visible-on-accept or not-available card. Each builder inflates its layout against
 * contactCtaCard, fills text from ContactInformation and GeneralInformation, and sets groups
 * visible or gone from the relationship status and view model checks. It also wires each button to
 * an action on the fragment, and the chosen card's root is finally handed to goToScene as a Scene.
 */
package com.zalvara.android.ui.view_contact

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import androidx.transition.AutoTransition
import androidx.transition.Scene
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.zalvara.android.databinding.FragmentViewContactBinding
import com.zalvara.android.databinding.LayoutContactCallBinding
import com.zalvara.android.databinding.LayoutContactFullStateBinding
import com.zalvara.android.databinding.LayoutContactHiddenOrVisibleBinding
import com.zalvara.android.databinding.LayoutContactNotAvailableBinding
import com.zalvara.android.databinding.LayoutContactWhatsappBinding
import com.zalvara.android.databinding.LayoutContactWhatsappNotNowBinding
import com.zalvara.android.model.relationship.RelationshipStatus
import com.zalvara.android.model.view_contact.ViewContactUseCase
import com.zalvara.android.model.view_contact.ViewContactUseCase.ContactInformation
import com.zalvara.android.ui.inbox.phonebook.delay
import com.zalvara.android.ui.profile.detail.data.getHeOrShe
import com.zalvara.android.ui.profile.detail.data.getHimOrHer
import com.zalvara.android.ui.profile.detail.data.getHisOrHer
import com.elnoro.android.R

// Card creation
private fun createNotAvailableCard(
    fragment: ViewContactDialogFragment2,
    contactInfo: ViewContactUseCase.ContactInformation,
    generalInfo: ViewContactUseCase.GeneralInformation,
    cardBinding: FragmentViewContactBinding,
    isRequestSent: Boolean
): LayoutContactNotAvailableBinding {
    // Passing contactCtaCard with false gives the card its parent's layout params without
    // attaching it; the Scene built in setAppropriateCard places it.
    val binding =
        LayoutContactNotAvailableBinding.inflate(
            fragment.layoutInflater,
            cardBinding.contactCtaCard,
            false
        )

    // The three pronoun arguments fill the string in order: the capitalized getHeOrShe form, then
    // getHisOrHer, then getHimOrHer, all taken from contactInfo.gender.
    binding.tvHiddenReason.text =
        fragment.getString(
            R.string.phone_not_verified_reason_her_or_she,
            getHeOrShe(contactInfo.gender).capitalize(),
            getHisOrHer(contactInfo.gender),
            getHimOrHer(contactInfo.gender)
        )


    binding.tvRequestStatus.text =
        fragment.getString(R.string.phone_request_sent_to_him_or_her, getHimOrHer(contactInfo.gender))

    // The connect status group shows only for NOT_CONTACTED or MEMBER_CANCELLED; every other
    // relationship status hides it.
    if (fragment.relationshipStatus() == RelationshipStatus.NOT_CONTACTED ||
        fragment.relationshipStatus() == RelationshipStatus.MEMBER_CANCELLED
    ) {
        binding.connectStatusGroup.visibility = View.VISIBLE
    } else
        binding.connectStatusGroup.visibility = View.GONE
    // Exactly one of the two groups is visible. bindVisibilityCard passes the negation of
    // canSendContactVerificationRequest, so the card shows "sent" whenever no new request can be
    // sent.
    if (!isRequestSent) {
        binding.requestSentGroup.visibility = View.GONE
        binding.sendPhoneRequestGroup.visibility = View.VISIBLE

    } else {
        binding.requestSentGroup.visibility = View.VISIBLE
        binding.sendPhoneRequestGroup.visibility = View.GONE
    }

    binding.btnRequestPhoneNumber.setOnClickListener(
        object : View.OnClickListener {
            override fun onClick(view: View?) {
                return fragment.requestPhoneNumber()
            }
        }
    )
    // The click clears the request state first. It then begins the delayed transition before
    // changing any visibility, so that AutoTransition can capture the before and after states and
    // animate the swap to the sent group.
    binding.btnSendRequest.setOnClickListener(
        object : View.OnClickListener {
            override fun onClick(v: View?) {
                // clear the state of the request
                fragment.clearRequestState()

                // now animate it away
                TransitionManager.beginDelayedTransition(binding.root as ViewGroup,
                    AutoTransition().apply { addListener(object : TransitionListenerAdapter() {
                        // Runs once the AutoTransition over the visibility changes below has
                        // finished. The dismissal is handed to delay with 1000 instead of running
                        // at once, so the sent state stays on screen for a moment.
                        override fun onTransitionEnd(transition: Transition) {
                            delay(1000) {
                                // dismissAllowingStateLoss still dismisses the dialog if its state
                                // has already been saved by the time the delayed block runs.
                                fragment.dismissAllowingStateLoss()
                            }
                        }
                    }) }
                )

                binding.connectStatusGroup.visibility = View.GONE
                // INVISIBLE keeps the send group's space in the layout, whereas GONE would remove
                // it.
                binding.sendPhoneRequestGroup.visibility = View.INVISIBLE

                binding.connectStatusGroup.visibility = View.GONE
                binding.requestSentGroup.visibility = View.VISIBLE
            }
        }
    )


    return binding
}

/**
 * Returns the given binding unchanged only for VISIBLE; every other type inflates a new card, and
 * the given one is not used. Because the when is an expression, it must cover every
 * VisibilityType, so adding a type means adding a branch here.
 */
private fun bindVisibilityCard(
    fragment: ViewContactDialogFragment2,
    contactInfo: ViewContactUseCase.ContactInformation,
    generalInfo: ViewContactUseCase.GeneralInformation,
    cardBinding: FragmentViewContactBinding,
    binding: ViewDataBinding
): ViewDataBinding {
    return when (contactInfo.visibilityType) {
        ContactInformation.VisibilityType.VISIBLE -> { // nothing to do here
            binding
        }
        // HIDDEN and VISIBLE_ON_ACCEPT share one builder. For example, HIDDEN passes isHidden =
        // true and gets the "chosen to keep hidden" text, while VISIBLE_ON_ACCEPT passes false.
        ContactInformation.VisibilityType.HIDDEN -> {
            createHiddenOrVisibleCard(
                fragment,
                contactInfo,
                generalInfo,
                cardBinding,
                true
            )
        }
        ContactInformation.VisibilityType.VISIBLE_ON_ACCEPT -> {
            createHiddenOrVisibleCard(
                fragment,
                contactInfo,
                generalInfo,
                cardBinding,
                false
            )
        }
        // The request counts as already sent when the view model says another verification request
        // cannot be sent.
        ContactInformation.VisibilityType.PROFILE_CONTACTS_NOT_VERIFIED -> {
            createNotAvailableCard(
                fragment, contactInfo, generalInfo, cardBinding,
                !fragment.viewModel.canSendContactVerificationRequest()
            )
        }
    }
}

/**
 * Card for a number that is not shown. It offers email, which shows or hides from emailVisibility,
 * an SMS button gated by canSendSms, and a phone-number request. The explanation text depends on
 * isHidden.
 */
private fun createHiddenOrVisibleCard(
    fragment: ViewContactDialogFragment2,
    contactInfo: ViewContactUseCase.ContactInformation,
    generalInfo: ViewContactUseCase.GeneralInformation,
    cardBinding: FragmentViewContactBinding,
    isHidden: Boolean
): LayoutContactHiddenOrVisibleBinding {

    val binding = LayoutContactHiddenOrVisibleBinding.inflate(
        fragment.layoutInflater,
        cardBinding.contactCtaCard,
        false
    )

    // setup data
    val email = generalInfo.email
    binding.emailGroup.visibility = fragment.emailVisibility(email)
    binding.tvEmail.text = email

    if (fragment.relationshipStatus() == RelationshipStatus.NOT_CONTACTED ||
        fragment.relationshipStatus() == RelationshipStatus.MEMBER_CANCELLED) {
        binding.connectStatusGroup.visibility = View.VISIBLE
    } else {
        binding.connectStatusGroup.visibility = View.GONE
    }

    // The hidden text takes two pronoun arguments. The visible-on-accept text takes three, reusing
    // the getHeOrShe form uncapitalized as its third argument.
    binding.tvHiddenReason.text = if (isHidden) {
        fragment.getString(R.string.he_or_she_has_chosen_to_keep_his_or_her_phone_no_hidden,
            getHeOrShe(contactInfo.gender).capitalize(), getHisOrHer(contactInfo.gender))
    } else {
        fragment.getString(R.string.contact_visible_on_acccept_text,
            getHeOrShe(contactInfo.gender).capitalize(),
            getHisOrHer(contactInfo.gender),
            getHeOrShe(contactInfo.gender)
        )
    }

    // The SMS button is shown only when the view model reports that SMS can be sent.
    if (fragment.viewModel.canSendSms()) {
        binding.btnSendSms.visibility = View.VISIBLE
    } else {
        binding.btnSendSms.visibility = View.GONE
    }

    // the actions
    binding.btnSendSms.setOnClickListener {
        // The gender is passed as its enum name, together with the profile id, meta key, text
        // message and generalInfo.se.
        fragment.contactHelper.sendMessage(
            fragment.profileId, fragment.metaKey, contactInfo.textMessage, contactInfo.gender.name, generalInfo.se
        )
    }

    binding.btnEmail.setOnClickListener {
        fragment.sendEmail(generalInfo.email)
    }

    binding.btnRequestPhoneNumber.setOnClickListener {
        fragment.requestPhoneNumber()
    }

    return binding
}

/**
 * WhatsApp card shown when isWhatsappBinned is false. It shows the number and email, with buttons
 * for WhatsApp, email, call and phone-number request.
 */
private fun createWhatsappNotNowCard(
    fragment: ViewContactDialogFragment2,
    contactInfo: ViewContactUseCase.ContactInformation,
    generalInfo: ViewContactUseCase.GeneralInformation,
    cardBinding: FragmentViewContactBinding
): LayoutContactWhatsappNotNowBinding {

    val binding = LayoutContactWhatsappNotNowBinding.inflate(
        fragment.layoutInflater,
        cardBinding.contactCtaCard,
        false
    )

    // This name must match the string that the second Slide in createFullStateCard targets;
    // renaming either one breaks that slide-in.
    ViewCompat.setTransitionName(binding.root, "whatsapp_case")

    // setup data
    binding.tvPhoneNumber.text = contactInfo.mobileNumber
    binding.btnRequestPhoneNumber.setOnClickListener {
        fragment.requestPhoneNumber()
    }

    binding.tvEmail.text = generalInfo.email

    binding.btnWhatsapp.setOnClickListener {
        fragment.openWhatsapp(contactInfo.mobileNumber, contactInfo.textMessage)
    }

    binding.btnEmail.setOnClickListener {
        fragment.sendEmail(generalInfo.email)
    }

    binding.btnCall.setOnClickListener {
        fragment.callNumber(contactInfo.mobileNumber)
    }

    return binding
}

private fun createCallNowCard(
    fragment: ViewContactDialogFragment2,
    contactInfo: ViewContactUseCase.ContactInformation,
    generalInfo: ViewContactUseCase.GeneralInformation,
    cardBinding: FragmentViewContactBinding
): LayoutContactCallBinding {

    val binding = LayoutContactCallBinding.inflate(
        fragment.layoutInflater,
        cardBinding.contactCtaCard,
        false
    )

    // An empty email hides the whole email group, and the text is set only when there is an email
    // to show.
    if (generalInfo.email.isEmpty()) {
        binding.emailGroup.visibility = View.GONE
    } else {
        binding.emailGroup.visibility = View.VISIBLE
        binding.tvEmail.text = generalInfo.email
    }

    binding.tvPhoneNumber.text = contactInfo.mobileNumber

    binding.btnWhatsapp.setOnClickListener {
        fragment.openWhatsapp(contactInfo.mobileNumber, contactInfo.textMessage)
    }

    binding.btnCall.setOnClickListener {
        fragment.callNumber(contactInfo.mobileNumber)
    }

    binding.btnEmail.setOnClickListener {
        fragment.sendEmail(generalInfo.email)
    }

    return binding
}

/**
 * WhatsApp card shown when isWhatsappBinned is true. btnWhatsapp opens the chat with textMessage,
 * while btnSendWhatsappMessage sends the second element of the whatsappMessage pair.
 */
private fun createWhatsappBinCard(
    fragment: ViewContactDialogFragment2,
    contactInfo: ViewContactUseCase.ContactInformation,
    generalInfo: ViewContactUseCase.GeneralInformation,
    cardBinding: FragmentViewContactBinding
): LayoutContactWhatsappBinding {

    val binding = LayoutContactWhatsappBinding.inflate(
        fragment.layoutInflater,
        cardBinding.contactCtaCard,
        false
    )

    binding.tvEmail.text = generalInfo.email
    binding.tvPhoneNumber.text = contactInfo.mobileNumber

    binding.btnWhatsapp.setOnClickListener {
        fragment.openWhatsapp(contactInfo.mobileNumber, contactInfo.textMessage)
    }

    binding.btnSendWhatsappMessage.setOnClickListener {
        fragment.sendWhatsappMessage(contactInfo.mobileNumber, contactInfo.whatsappMessage.second)
    }

    binding.btnEmail.setOnClickListener {
        fragment.sendEmail(generalInfo.email)
    }

    return binding
}

private fun createFullStateCard(
    fragment: ViewContactDialogFragment2,
    contactInfo: ViewContactUseCase.ContactInformation,
    generalInfo: ViewContactUseCase.GeneralInformation,
    cardBinding: FragmentViewContactBinding
): LayoutContactFullStateBinding {
    // Unlike the other builders, this one passes true, so the inflated layout is added to
    // contactCtaCard straight away.
    val binding = LayoutContactFullStateBinding.inflate(
        fragment.layoutInflater,
        cardBinding.contactCtaCard,
        true
    )

    binding.tvPhoneNumber.text = contactInfo.mobileNumber
    if (fragment.relationshipStatus() == RelationshipStatus.NOT_CONTACTED ||
        fragment.relationshipStatus() == RelationshipStatus.MEMBER_CANCELLED
    ) {
        binding.connectStatusGroup.visibility = View.VISIBLE
    } else
        binding.connectStatusGroup.visibility = View.GONE
    // Same email rule as the call-now card: the group is visible and filled only for a non-empty
    // email.
    if (generalInfo.email.isNotEmpty()) {
        binding.emailGroup.visibility = View.VISIBLE
        binding.tvEmail.text = generalInfo.email
    } else {
        binding.emailGroup.visibility = View.GONE
    }

    binding.btnEmail.setOnClickListener {
        fragment.sendEmail(generalInfo.email)
    }
    binding.btnWhatsapp.setOnClickListener {
        fragment.openWhatsapp(contactInfo.mobileNumber, contactInfo.textMessage)
    }
    binding.btnRequestPhoneNumber.setOnClickListener {
        fragment.requestPhoneNumber()
    }

    binding.btnChatOnWhatsapp.setOnClickListener {

        // When WhatsApp is binned, the message is sent straight away. Otherwise the fragment is
        // asked to restart the flow as CHAT_ON_WHATSAPP, which leads setAppropriateCard to the
        // not-now card, with a transition that moves from this card to that one.
        if (fragment.isWhatsappBinned()) {
            // SEND THE MESSAGE
            fragment.sendWhatsappMessage(contactInfo.mobileNumber,
                contactInfo.whatsappMessage.second)
        } else {
            // NOTIFY THE BIN TO GO TO THE NOT NOW BIN
            fragment.startWhatsappRequest(contactInfo, generalInfo, ViewContactType.CHAT_ON_WHATSAPP,
                TransitionSet().apply {
                    // slide the current card out, then slide the whatsapp card in
                    addTransition(Slide(Gravity.BOTTOM).addTarget(cardBinding.root))
                    // The second slide finds its target by transition name, the one
                    // createWhatsappNotNowCard gives its card root.
                    addTransition(Slide(Gravity.BOTTOM).setDuration(320L).addTarget("whatsapp_case"))
                    // Sequential ordering makes the slide-out of the current root finish before
                    // the 320 ms slide-in of the "whatsapp_case" card starts.
                    setOrdering(TransitionSet.ORDERING_SEQUENTIAL)
                })
        }
    }

    binding.btnCall.setOnClickListener {
        fragment.callNumber(contactInfo.mobileNumber)
    }

    return binding
}

/**
 * Chooses the base card from viewContactType and lets the visibility type override it. For
 * example, CALL_NOW with HIDDEN still inflates the call card first, because it is an argument, and
 * then shows the hidden card. The result is handed to goToScene.
 */
fun ViewContactDialogFragment2.setAppropriateCard(
    contactInformation: ViewContactUseCase.ContactInformation,
    generalInformation: ViewContactUseCase.GeneralInformation,
    root: FragmentViewContactBinding,
    viewContactType: ViewContactType
) {
    // get the binding depending on state and visibility type
    val outerBinding = when (viewContactType) {
        ViewContactType.CALL_NOW -> {
            bindVisibilityCard(
                this, contactInformation, generalInformation, root,
                createCallNowCard(this, contactInformation, generalInformation, root)
            )
        }
        ViewContactType.DEFAULT -> {

            bindVisibilityCard(
                this, contactInformation, generalInformation, root,
                createFullStateCard(this, contactInformation, generalInformation, root)
            )
        }
        ViewContactType.CHAT_ON_WHATSAPP -> {
            // Of the two WhatsApp layouts, the bin card is used when WhatsApp is binned and the
            // not-now card otherwise; the visibility type can still replace either one.
            val binding = if (isWhatsappBinned()) {
                createWhatsappBinCard(this, contactInformation, generalInformation, root)
            } else {
                createWhatsappNotNowCard(this, contactInformation, generalInformation, root)
            }
            bindVisibilityCard(this, contactInformation, generalInformation, root, binding)
        }
    }

    // do the swaperoo
    goToScene(Scene(root.contactCtaCard, outerBinding.root))
}
