/*
 * Lambda that calls a("InitWorker") on the f_2 value it receives.
 */
package com.telriro.premiumhelper

import z1.f_2

private val initWorkerTagLogger: (f_2) -> Unit = {
    it.a("InitWorker")
}
