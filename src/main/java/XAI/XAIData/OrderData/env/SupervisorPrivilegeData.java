package XAI.XAIData.OrderData.env;

import XAI.XAIUtilities.Utils;

public class SupervisorPrivilegeData {
	private byte status ;
	private byte numOfChar;
	private byte typeOfOrder;
	private byte supervisorType;
	private byte[] password = new byte[10];
	private byte[] passwordOLD = new byte[10];
	
	/**
	 * @return the status
	 */
	public byte getStatus() {
		return status;
	}
	/**
	 * @param status the status to set
	 */
	public void setStatus(byte status) {
		this.status = status;
	}
	/**
	 * @return the numOfChar
	 */
	public byte getNumOfChar() {
		return numOfChar;
	}
	/**
	 * @param numOfChar the numOfChar to set
	 */
	public void setNumOfChar(byte numOfChar) {
		this.numOfChar = numOfChar;
	}
	/**
	 * @return the typeOfOrder
	 */
	public byte getTypeOfOrder() {
		return typeOfOrder;
	}
	/**
	 * @param typeOfOrder the typeOfOrder to set
	 */
	public void setTypeOfOrder(byte typeOfOrder) {
		this.typeOfOrder = typeOfOrder;
	}
	/**
	 * @return the superviosorType
	 */
	public byte getSupervisorType() {
		return supervisorType;
	}
	/**
	 * @param superviosorType the superviosorType to set
	 */
	public void setSupervisorType(byte superviosorType) {
		this.supervisorType = superviosorType;
	}
	/**
	 * @return the password
	 */
	public byte[] getPassword() {
		return password;
	}
	/**
	 * @param password the password to set
	 */
	public void setPassword(byte[] password) {
		// Array length is not checked here. It must agree with numOfChar at serialize time.
		this.password = password;
	}
	/**
	 * @return the passwordOLD
	 */
	public byte[] getPasswordOLD() {
		return passwordOLD;
	}
	/**
	 * @param passwordOLD the passwordOLD to set
	 */
	public void setPasswordOLD(byte[] passwordOLD) {
		this.passwordOLD = passwordOLD;
	}
	
	
	public byte[] serialize (){
		// The output length comes from numOfChar, so it must cover the two header bytes plus the
		// passwords written below. With the default 10-byte arrays that is 22 for type 2 and 12
		// otherwise. A negative value throws NegativeArraySizeException.
		byte[] result = new byte[numOfChar];
		Utils.BytePosition pos = new Utils.BytePosition();
		result = Utils.addBytes(pos, result, typeOfOrder);
		result = Utils.addBytes(pos, result, supervisorType);
		// Type 2 carries the old password ahead of the new one. Every other type sends only the
		// new password.
		if( typeOfOrder == 2){
			result = Utils.addBytes(pos, result, passwordOLD );	
			result = Utils.addBytes(pos, result, password );			
		} else {
			result = Utils.addBytes(pos, result, password );			
		}
		return result;
	}
	

}
