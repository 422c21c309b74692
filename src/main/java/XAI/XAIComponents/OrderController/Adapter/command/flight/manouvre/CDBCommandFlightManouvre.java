/*
 * Abstract base for manoeuvre orders. It holds a CwpOrderManouvre payload and derives two values
 * that subclasses inherit: the probe flag, from the order parameters and a blackboard
 * configuration flag, and the RT/DL order type. Subclasses call the protected constructor, then
 * build their own payload, and expose getNewInstance so that a template made with the
 * triliteral-only constructor can produce working instances. Here execute and both computeResult
 * variants return null, so subclasses override execute to run their order.
 */
package XAI.XAIComponents.OrderController.Adapter.command.flight.manouvre;

import XAI.XAIComponents.OrderController.Adapter.command.CommandTemplate;
import XAI.XAIComponents.OrderController.Order_Type;
import XAI.XAIComponents.OrderController.ProbeGroupCont;
import XAI.XAIComponents.OrderController.Probe_Flag;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIInterfaces.order.IOrderResult;
import XAI.XAIUtilities.Utils;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;

import java.util.Optional;

import usi.CwpOrderManouvre;

public abstract class  CDBCommandFlightManouvre extends CommandTemplate<IOrderResult>  {

    /**
     * Filled by each subclass constructor after this class's constructor has run.
     */
    protected CwpOrderManouvre data;
    // Determine if the order is a try-order
    protected Probe_Flag probe_flag;

    public CDBCommandFlightManouvre(String orderTriliteral){
        // A template has no parameters, so probe_flag and order_type are not set here.
        super(null);
        this.orderTriliteral = orderTriliteral;
    }
    
    /**
     * Builds the command from the order parameters, setting probe flag and order type.
     */
    protected CDBCommandFlightManouvre(IOrderParameters orderParameter, String orderTriliteral) {
        super(orderParameter);
        
        // With null parameters the triliteral, probe flag and order type are not set.
        if (orderParameter == null) {
            return;
        }
        
        this.orderTriliteral = orderTriliteral;

        this.probe_flag = Probe_Flag.NO_TRY;
        Boolean flagTry = orderParameter.getBoolean("TRY");
        boolean flgPostWilco = false;
		// FLG_POST_WILCO stays false when the configuration entry is absent.
		Optional<IRawData> bbKsourcePwd = BlackBoardUtility.getDataOpt("GI_FORK_CONFIGURATION", "CONFIGURATION");
		
		if (bbKsourcePwd.isPresent()) {
			flgPostWilco = bbKsourcePwd.get().getSafeBoolean("FLG_POST_WILCO", false);
		} 

        Boolean flagRtDl = orderParameter.getBoolean("RTDL");

        // TRY takes precedence over RTDL. With post-wilco enabled, TRY=true gives TRY, otherwise
        // RTDL=true gives POST_WILCO. With it disabled, only TRY=true changes the flag. In every
        // other case the flag stays NO_TRY.
        if (flgPostWilco) {
            if(Utils.checkObject(flagTry) && flagTry){
                this.probe_flag = Probe_Flag.TRY;
            }
            else if(Utils.checkObject(flagRtDl) && flagRtDl){
                this.probe_flag = Probe_Flag.POST_WILCO;
            }
        }
        else {
            if(Utils.checkObject(flagTry) && flagTry) {
                this.probe_flag = Probe_Flag.TRY;
            }
        }
        
        // A missing RTDL leaves order_type untouched, true maps to DL and false maps to RT.
        if(Utils.checkObject(flagRtDl)){
            if(flagRtDl){
                this.order_type = Order_Type.DL;
            }
            else{
                this.order_type = Order_Type.RT;
            }
        }
        
        // Only try-orders are registered with the probe group.
        if(probe_flag == Probe_Flag.TRY){
            ProbeGroupCont.getInstance().manageProbe(orderParameter);
        }    
    }

    @Override
    public IOrderResult execute() {return null;}

    @Override
    protected IOrderResult computeResult() {
        return null;
    }    

    @Override
    protected IOrderResult computeResult(boolean serverActive) {
        return null;
    }

    abstract public CDBCommandFlightManouvre getNewInstance(IOrderParameters param);
       
    public CwpOrderManouvre getData() {
        return data;
    }

    public void setData(CwpOrderManouvre data) {
        this.data = data;
    }

    public Probe_Flag getProbe_flag() {
        return probe_flag;
    }

    public String getOrderTriliteral() {
		return orderTriliteral;
	}
       
}
