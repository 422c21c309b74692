/*
 * Builds a 22-byte filter record: six single-byte fields (item count, function id and four masks),
 * a 3-byte console code, a 3-byte suite code and ten spare zero bytes. The function and buzzer
 * masks are filled bit by bit. Each set call asks AbstractBuillder.getFilterStateFromBB for the
 * state of one named function at one scope, chosen by the index constants, and stores the inverse
 * of that state in the bit with the same index. The reference masks are set directly by index.
 * serialize reads all fields as they stand, so the masks should be set before it is called.
 */
package XAI.XAIData.OrderData.env;

import static XAI.XAIUtilities.Utils.*;

import XAI.XAIComponents.OrderController.Adapter.builder.AbstractBuillder;
import XAI.XAIUtilities.Utils;

public class FilterData {
	/**
	 * Bit indexes shared by all four masks; each one also picks which scope flag is passed to
	 * getFilterStateFromBB.
	 */
	public static final short GLOBAL_MASK_BIT		=0;
	public static final short SUITE_MASK_BIT  		=1;
	public static final short CONSOLE_SUP_FUNCTION	=2;
	public static final short CONSOLE_FUNCTION    	=3;
	
	private byte 		numItems;
	private byte 		functionId;
	private byte 		referenceFunctionMask;
	private byte 		functionMask;
	private byte 		referenceBuzzerMask;	
	private byte 		buzzerMask;
	/**
	 * These start as three zero bytes. setConsole and setSuite replace the arrays with the UTF-8
	 * bytes of a string, so the 22-byte layout holds only when that string encodes to three bytes.
	 */
	private byte 		console[] = new byte[3];
	private byte 		suite[] = new byte[3];
	/**
	 * Never written, so it always serializes as ten zero bytes.
	 */
	private final byte	spare[] = new byte[10];
	
	public FilterData() {
		this.numItems = 1;
		this.functionId = 0;
		this.referenceFunctionMask = 0;
		this.functionMask = 0;
		this.referenceBuzzerMask = 0;
		this.buzzerMask = 0;
				
	}
	public byte [] serialize() {		
		// 1 + 1 + 1 + 1 + 1 + 1 + 3 + 3 + 10 = 22 bytes.
		byte [] result = new byte [22];
		BytePosition pos = new BytePosition();
		result = addBytes(pos,result,this.numItems);
		result = addBytes(pos,result,this.functionId);	
		result = addBytes(pos,result,this.referenceFunctionMask);
		result = addBytes(pos,result,this.functionMask);
		result = addBytes(pos,result,this.referenceBuzzerMask);
		result = addBytes(pos,result,this.buzzerMask);
		result = addBytes(pos,result,this.console);
		result = addBytes(pos,result,this.suite);
		result = addBytes(pos,result,this.spare);
		
		return result;
	}
	
	public byte getNumItems() {
		return numItems;
	}
	public void setNumItems(byte numItems) {
		this.numItems = numItems;
	}
	public byte getFunctionId() {
		return functionId;
	}
	public void setFunctionId(byte functionId) {
		this.functionId = functionId;
	}
	public byte getReferenceFunctionMask() {
		return referenceFunctionMask;
	}
	public void setReferenceFunctionMask(int filterTypeIndex, boolean applyFilter) {
		this.referenceFunctionMask = setBit(this.referenceFunctionMask,filterTypeIndex, applyFilter);;
	}
	public void setReferenceFunctionMask(int filterTypeIndex) {
		this.referenceFunctionMask = setBit(this.referenceFunctionMask,filterTypeIndex, true);;
	}
	public byte getFunctionMask() {
		return functionMask;
	}
	/**
	 * The second and third booleans (true, false) select the function state rather than the buzzer
	 * state, and exactly one of the last four marks the scope. A state of false sets the bit and
	 * true clears it, so an index outside 0..3 skips the lookup and still sets its bit.
	 */
	public void setFunctionMask(String functionName,int filterTypeIndex) {
		boolean filterState=false;
		if (filterTypeIndex == GLOBAL_MASK_BIT){
			filterState = AbstractBuillder.getFilterStateFromBB(functionName,true,false,true,false,false,false);
		}else if (filterTypeIndex == SUITE_MASK_BIT){
			filterState = AbstractBuillder.getFilterStateFromBB(functionName,true,false,false,true,false,false);
		}else if (filterTypeIndex == CONSOLE_SUP_FUNCTION){
			filterState = AbstractBuillder.getFilterStateFromBB(functionName,true,false,false,false,true,false);
		}else if (filterTypeIndex == CONSOLE_FUNCTION){
			filterState = AbstractBuillder.getFilterStateFromBB(functionName,true,false,false,false,false,true);
		}
		if (filterState == false){
			this.functionMask = setBit(this.functionMask,filterTypeIndex, true);
		}else{
			this.functionMask = setBit(this.functionMask,filterTypeIndex, false);
		}
		
	}
	public byte getReferenceBuzzerMask() {
		return referenceBuzzerMask;
	}
	public void setReferenceBuzzerMask(int filterTypeIndex,boolean applyFilter) {
		this.referenceBuzzerMask = setBit(this.referenceBuzzerMask,filterTypeIndex, applyFilter);
	}
	public void setReferenceBuzzerMask(int filterTypeIndex) {
		this.referenceBuzzerMask = setBit(this.referenceBuzzerMask,filterTypeIndex, true);
	}
	public byte getBuzzerMask() {
		return buzzerMask;
	}
	/**
	 * Works like setFunctionMask, except that the booleans (false, true) ask for the buzzer state.
	 */
	public void setBuzzerMask(String functionName,int filterTypeIndex) {
		boolean filterState=false;
		if (filterTypeIndex == GLOBAL_MASK_BIT){
			filterState = AbstractBuillder.getFilterStateFromBB(functionName,false,true,true,false,false,false);
		}else if (filterTypeIndex == SUITE_MASK_BIT){
			filterState = AbstractBuillder.getFilterStateFromBB(functionName,false,true,false,true,false,false);
		}else if (filterTypeIndex == CONSOLE_SUP_FUNCTION){
			filterState = AbstractBuillder.getFilterStateFromBB(functionName,false,true,false,false,true,false);
		}else if (filterTypeIndex == CONSOLE_FUNCTION){
			filterState = AbstractBuillder.getFilterStateFromBB(functionName,false,true,false,false,false,true);
		}
		
		if (filterState == false){
			this.buzzerMask = setBit(this.buzzerMask,filterTypeIndex, true);
		}else{
			this.buzzerMask = setBit(this.buzzerMask,filterTypeIndex, false);
		}
	}
	public byte[] getConsole() {
		return console;
	}
	public void setConsole(String console) {
		this.console = Utils.stringUTF8ToByteArray(console);
	}
	public byte[] getSuite() {
		return suite;
	}
	public void setSuite(String suite) {
		this.suite = Utils.stringUTF8ToByteArray(suite);
	}
}
