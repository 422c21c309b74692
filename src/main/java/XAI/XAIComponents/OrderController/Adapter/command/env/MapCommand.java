/*
 * Builds and runs map orders for a family of triliterals that all share this class. The template
 * keeps only the triliteral, and getNewInstance passes it on with continue flag "0". The private
 * constructor then chooses how snetData is built from that triliteral. execute hands the instance
 * to CDBOrderExecutor's auxiliary-order path.
 */
package XAI.XAIComponents.OrderController.Adapter.command.env;

import XAI.XAIComponents.OrderController.Adapter.builder.env.EnvOrderDataBuilder;
import XAI.XAIComponents.OrderController.Adapter.executor.CDBOrderExecutor;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;

public class MapCommand extends CDBCommandEnv{
	
		public MapCommand(String orderTriliteral ){			
			super(orderTriliteral);			
		}	
		
		
		private MapCommand(IOrderParameters p_orderParameters,String orderTriliteral,String continueFlag){		
			super(p_orderParameters,orderTriliteral,continueFlag);			
			// The triliteral selects the builder's boolean argument: "DBCS" passes true, while
			// each listed update or creation triliteral, and "DBCA", "MAPC" or "MAPE", passes
			// false. Any other value leaves snetData untouched. A null triliteral throws
			// NullPointerException at this equals call.
			if(orderTriliteral.equals("DBCS")){	
				snetData=EnvOrderDataBuilder.buildMapDescriptionData(p_orderParameters,orderTriliteral,true);

			}else if(orderTriliteral.equals("UPDSTCA")|| orderTriliteral.equals("UPDMSAW") || orderTriliteral.equals("UPDAPWSUA") ||
					 orderTriliteral.equals("CREATEAPWSUA") || orderTriliteral.equals("UPDMSAWAIRP") || orderTriliteral.equals("UPDSNETCS") || 

					 orderTriliteral.equals("UPDSNETSSR")  ||
					 orderTriliteral.equals("UPDSTCAAND")  ||
					 orderTriliteral.equals("UPDSTCAOR")  ||
					 orderTriliteral.equals("UPDSTCAPRE")  ||

					 orderTriliteral.equals("DBCA") ||
					 orderTriliteral.equals("MAPC") ||
					 orderTriliteral.equals("MAPE"))
				

					snetData=EnvOrderDataBuilder.buildMapDescriptionData(p_orderParameters,orderTriliteral,false);
			
		}	
		
		
		public MapCommand getNewInstance(IOrderParameters p_orderParameters){
			return new MapCommand(p_orderParameters,orderTriliteral,"0");
		}		
		
		
		public IOrderResult execute(){
			CDBOrderExecutor cdbOrderExecutor= new CDBOrderExecutor(this);
			return cdbOrderExecutor.executeAuxOrderCommand();
		}
		
		
		
}
