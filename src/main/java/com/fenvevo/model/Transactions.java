package com.fenvevo.model;

/**
 * One transaction of the account, as TransactionsParser reads it.
 */
public class Transactions
{
	public String credits, date, type, message;

	public void setCredits(String credits) {
		this.credits = credits;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
