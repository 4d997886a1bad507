/*
 * Pairs the password screen's view, which adds nothing to ViewInterface, with a presenter that
 * takes the old and new password strings.
 */
package com.telbetia.streaming.cast.ui.email

import com.telbetia.streaming.cast.ui.base.PresenterInterface
import com.telbetia.streaming.cast.ui.base.ViewInterface

object PasswordContract {
    interface View: ViewInterface{

    }
    interface Presenter<V: View>: PresenterInterface<V>{
        fun changePassword(oldPsw:String,newPassword:String)

    }
}
