/*
 * Holds one process-wide balance string and one list of Transactions in static fields, so whatever
 * a parser stores is readable by any class until replaced or cleared.
 */
package com.fenvevo.holder;

import com.fenvevo.model.Transactions;

import java.util.Vector;

public class AllTransactions 
{


	private static String balance = "0";
	private static Vector<Transactions> allTransactions = new Vector<Transactions>();
	
	
	

	
	
	public static String getBalance() {
		return balance;
	}

	public static void setBalance(String balance) {
		AllTransactions.balance = balance;
	}
	
	
	public static Vector<Transactions> getAllTransactions() {
		return allTransactions;
	}

	public static void setAllTransactions(Vector<Transactions> allTransactions) {
		AllTransactions.allTransactions = allTransactions;
	}
	
	/**
	 * Reads by position; a pos outside 0 to size minus one makes elementAt throw.
	 */
	public static Transactions getTransactions(int pos){
		return allTransactions.elementAt(pos);
	}
	/**
	 * Callers clear the list with removeAll before a fresh parse.
	 */
	public static void addTransaction(Transactions transaction){
		allTransactions.addElement(transaction);
	}
	
	
	public static void removeAll(){
		allTransactions.removeAllElements();
	}

}
