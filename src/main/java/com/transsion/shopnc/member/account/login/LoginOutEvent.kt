package com.transsion.shopnc.member.account.login

/** Posted on the event bus when the session ends after an account switch (its preferences are cleared). */
class LoginOutEvent
