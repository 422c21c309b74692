package XAI.XAIComponents.FlightDataController;

import DormeMex.GroundDataBase;
import XAI.XAIComponents.RPController.HandlerListManager;
import XAI.XAIComponents.RPController.ListHandlerInput;
import XAI.XAIData.flight.FlightDataCDB;
import XAI.XAIData.rp.GroundTrajectoryData;
import XAI.XAIData.rp.RoutePlanData;
import XAI.XAIUtilities.Utils;
import com.gifork.commons.coordinate.ConversionFunction;
import com.gifork.commons.coordinate.LatLon;
import com.gifork.commons.coordinate.WorldPointNM;
import com.gifork.commons.log.LoggerFactory;
import com.leonardo.infrastructure.log.ILogger;
import java.util.ArrayList;
import java.util.List;
import usi.HDIFlightNotify;
import usi.RouteElement;

/**
 * Class used to parse the flight data of HDI flight notifications
 */
public class FlightDataElaboration {

	private static final ILogger logger = LoggerFactory.CreateLogger(FlightDataElaboration.class);
	/**
	 * The private methods dereference item, routePlanData and flightData without checks; all three
	 * must be non-null before any of them run.
	 */
	private    HDIFlightNotify item;
	private 	FlightDataCDB flightData;
	private 	RoutePlanData routePlanData;
	private 	List<GroundTrajectoryData> routeTrajectories = new ArrayList<>();

	private void fillRoutePlanFlagList(){

		// Read flags from HDI message

		String state = null;
		if(item.hasP1() && item.getP1().hasFfs())
			state= Utils.byteArrayToStringUTF8(item.getP1().getFfs());

		/* ATC Min Separation: Radar flag*/
		Integer rsc = null;
		if(item.hasP2() && item.getP2().hasNsc())
			rsc= item.getP2().getNsc();

		/* ADES Min Separation: Wake turbulence indicator*/
		Integer apb = null;
		if(item.hasP2() && item.getP2().hasNpb())
			apb= item.getP2().getNpb();

		/* Holding Position Hold Information: None; Holding; Holding Completed; Hold for Runway Available*/
		Integer tct = null;
		if(item.hasHdiItemLand() && item.getHdiItemLand().hasTct())
			tct= item.getHdiItemLand().getTct();

		/* Parking: petition for GAS*/
		int gas = -1;
		if(item.hasHdiItemLand() && item.getHdiItemLand().hasGas())
			gas = item.getHdiItemLand().getGas();

		int gow = -1;
		if(item.hasHdiItemLand() && item.getHdiItemLand().hasGow())
			gow = item.getHdiItemLand().getGow();

		int gno = -1;
		if(item.hasHdiItemLand() && item.getHdiItemLand().hasGno())
			gno = item.getHdiItemLand().getGno();

		String depPkBay = "";
		if(item.hasHdiItemLand() && item.getHdiItemLand().hasPkbd()) {
			routePlanData.setDeparturePKBStr(Utils.byteArrayToStringUTF8(item.getHdiItemLand().getPkbd()).trim());
		}
		String arrPkBay = "";
		if(item.hasHdiItemLand() && item.getHdiItemLand().hasPkba()) {
			routePlanData.setArrivalPKBStr(Utils.byteArrayToStringUTF8(item.getHdiItemLand().getPkba()).trim());
		}
		String pkBay;
		if(arrPkBay.trim().length()!=0) {
			pkBay = arrPkBay;
		}else {
			pkBay = depPkBay;
		}

		/*    Selected takeoff runway code       */
		String dep=null;
		if( item.hasP1() && item.getP1().hasDep())
			dep= Utils.byteArrayToStringUTF8(item.getP1().getDep());

		/*    Selected landing runway code       */
		String des=null;
		if(item.hasP1() && item.getP1().hasDes())
			des= Utils.byteArrayToStringUTF8(item.getP1().getDes());
		/*    Reporting point for runway exit       */
		String rwyEp=null;
		if(item.hasHdiItemLand() && item.getHdiItemLand().hasHpr())
			rwyEp= Utils.byteArrayToStringUTF8(item.getHdiItemLand().getHpr());

		/* CLEARANCE LIMIT: holding point or parking bay where flight is set at TSAT*/
		String clearanceLimit =null;
		if(item.hasP2()  && item.getP2().hasClearanceLimit())
			clearanceLimit= Utils.byteArrayToStringUTF8(item.getP2().getClearanceLimit());

		/*  Arrival STAR*/
		int sta = -1;
		if(item.hasP1() && item.getP1().hasSta())
			sta = item.getP1().getSta();

		/*  Departure SID*/
		int now = -1;
		if(item.hasP1() && item.getP1().hasNow())
			now = item.getP1().getNow();

		/* Airport ready for Departure: CLEARANCE TO LAND*/
		int clt = -1;
		if(item.hasHdiItemLand() && item.getHdiItemLand().hasClt())
			clt= item.getHdiItemLand().getClt();

		/* Airport ready for Arrival: Aircraft cleared to auto land*/
		int cl = -1;
		if(item.hasHdiItemLand() && item.getHdiItemLand().hasFlg2() && item.getHdiItemLand().getFlg2().hasCl())
			cl = item.getHdiItemLand().getFlg2().getCl();

		/* Departure cleared for Line Up*/
		int lg = -1;
		if(item.hasHdiItemLand() && item.getHdiItemLand().hasFlg2() && item.getHdiItemLand().getFlg2().hasLg())
			lg = item.getHdiItemLand().getFlg2().getLg();

		/* Arrival cleared for Touch and Go*/
		int lw = -1;
		if(item.hasHdiItemLand() && item.getHdiItemLand().hasFlg2() && item.getHdiItemLand().getFlg2().hasLw())
			lw = item.getHdiItemLand().getFlg2().getLw();

		/*   Pushback Approval, CTOT  */
		int ctt = -1;
		if(item.hasHdiItemLand() && item.getHdiItemLand().hasCtt())
			ctt= item.getHdiItemLand().getCtt();

		/*  Flag 2: takeoff  */
		int to = -1;
		if(item.hasHdiItemLand() && item.getHdiItemLand().hasFlg2() && item.getHdiItemLand().getFlg2().hasTo())
			to = item.getHdiItemLand().getFlg2().getTo();
		/* Controlling Domain */

		int own = -1;
		if(item.hasP1() && item.getP1().hasOwn())
			own = item.getP1().getOwn();

		/* Rerouting_Process */

		int rop = -1;
		if(item.hasP1() && item.getP1().hasRop())
			rop = item.getP1().getRop();

		HandlerListManager man = HandlerListManager.getInstance();
		// The input carries routeTrajectories as it stands, so it reflects this message only if
		// fillRoutePlanTrajectory has already run.
		ListHandlerInput input = new ListHandlerInput(routeTrajectories,
				item, rsc, state, apb, tct, gas, gow, gno, sta, now, clt, cl, lg, lw, ctt, to,
				dep, des, rwyEp, clearanceLimit, own, rop, pkBay);

		man.processLists(input, routePlanData);
	}

	private void fillRoutePlanTrajectory(){
		// The list is rebuilt from scratch for every message, so entries from an earlier message
		// never remain.
		routeTrajectories.clear();

		/* Get the route plan source from ground from the HDI message and*/
		/* put it into internal format*/
		if(item.hasGr() && item.getGr().getNelements() > 0){
			for( RouteElement routeEl : item.getGr().getRouteElements()){
				GroundTrajectoryData trajectory = new GroundTrajectoryData();
				// Only elements that carry a type and a reported flag other than 1 are kept; an
				// element with no reported flag is skipped.
				if(routeEl.hasReported() && routeEl.getReported() != 1 && routeEl.hasType()){
					/* if the message has only the id is used to have all positions*/
					/* of the segment*/
					if(routeEl.hasId()){
						trajectory.setId(routeEl.getId().trim());
					}

					if(routeEl.hasType()){
						trajectory.setType(routeEl.getType());
					}

					if(routeEl.hasCleared()){
						// Any nonzero value counts as cleared.
						trajectory.setCleared((routeEl.getCleared() == 0 ? false : true));
					}

					if(routeEl.hasEto()){
						trajectory.setEto(routeEl.getEto().trim());
					}

					if(routeEl.hasPercentOfGreen()){
						trajectory.setPercentOfGreen(routeEl.getPercentOfGreen());
					}

					if(routeEl.hasStatus()){
						trajectory.setStatus(routeEl.getStatus());
					}

					if(routeEl.hasAlias()){
						trajectory.setAlias(routeEl.getAlias().trim());
					}

					if(routeEl.hasSector()){
						trajectory.setSector(routeEl.getSector().trim());
					}
					/* populate an array with route plan trajectory segment*/
					/*---------------------------------------------------------------------------------------------------*/
					/* if segment type belong taxi way segment, params manipulation*/
					if(routeEl.getType() == 0 ||
							routeEl.getType() == 1) {
						// The lookup uses the untrimmed id, while the stored ids are trimmed.
						GroundDataBase.SegmentLinkSection s = (GroundDataBase.SegmentLinkSection) GroundDataBase.getSegmentlinks().get(routeEl.getId());

						if(s != null) {
							List<GroundDataBase.SensitiveVertexSection> vertexes = s.getVertexes();
							for(GroundDataBase.SensitiveVertexSection vertex : vertexes) {
								GroundTrajectoryData trajVertex = new GroundTrajectoryData();

								// The element's alias and sector take precedence; the ground
								// segment's values are used only when the message omits them.
								trajVertex.setAlias(routeEl.hasAlias() ? routeEl.getAlias().trim() : s.getAlias().trim());
								trajVertex.setSector(routeEl.hasSector() ? routeEl.getSector().trim() : s.getBelongingSectId().trim());
								if(routeEl.hasCleared()){
									trajVertex.setCleared((routeEl.getCleared() == 0 ? false : true));
								}
								if(routeEl.hasEto()){
									trajVertex.setEto(routeEl.getEto().trim());
								}
								if(routeEl.hasPercentOfGreen()){
									trajVertex.setPercentOfGreen(routeEl.getPercentOfGreen());
								}
								if(routeEl.hasStatus()){
									trajVertex.setStatus(routeEl.getStatus());
								}

								trajVertex.setId(routeEl.getId().trim());
								trajVertex.setType(routeEl.getType());



								trajVertex.setFixName(vertex.getFixName());

								WorldPointNM pointXY = new WorldPointNM(vertex.getX(), vertex.getY());
								LatLon latlon = ConversionFunction.XYToLL(pointXY);

								// X holds longitude and Y latitude, converted from the plane point
								// and formatted to 5 decimals.
								trajVertex.setX(LatLon.formatDouble(latlon.getLongitude(),5));
								trajVertex.setY(LatLon.formatDouble(latlon.getLatitude(), 5));

								routeTrajectories.add(trajVertex);
							}
						}
					}
					/*---------------------------------------------------------------------------------------------------*/
					/* if type is holding point*/
					if(routeEl.getType() == 2) {
						GroundDataBase.HoldingPointSection h = (GroundDataBase.HoldingPointSection) GroundDataBase.getHoldingpoints().get(routeEl.getId());

						if(h != null) {
							WorldPointNM pointXY = new WorldPointNM(h.getX(), h.getY());
							LatLon latlon = ConversionFunction.XYToLL(pointXY);

							trajectory.setX(LatLon.formatDouble(latlon.getLongitude(),5));
							trajectory.setY(LatLon.formatDouble(latlon.getLatitude(), 5));

							routeTrajectories.add(trajectory);
						}
					}
					/*---------------------------------------------------------------------------------------------------*/
					/* if type is parking bay*/
					if(routeEl.getType() == 5) {
						// Every "PB" is removed before the lookup, so route id "PB12" looks up
						// parking bay "12".
						GroundDataBase.ParkingBaySection hP = (GroundDataBase.ParkingBaySection) GroundDataBase.getParkingbays().get(routeEl.getId().replaceAll("PB", ""));

						if(hP != null) {
							trajectory.setType(routeEl.getType());

							WorldPointNM pointXY = new WorldPointNM(hP.getX(), hP.getY());
							LatLon latlon = ConversionFunction.XYToLL(pointXY);

							trajectory.setX(LatLon.formatDouble(latlon.getLongitude(),5));
							trajectory.setY(LatLon.formatDouble(latlon.getLatitude(), 5));

							routeTrajectories.add(trajectory);
						}
					}
				}
				routeTrajectories = sortTrajectory(routeTrajectories);
			}
		}
	}

	/**
	 * Copies plain fields from the message into routePlanData and mirrors GAS, GOW and GNO into
	 * flightData; fields absent from the message leave the previous values untouched.
	 */
	private void fillRoutePlanFields(){

		final String loggerCaller = "fillRoutePlanFields()";

		if(XAI.XAIComponents.RPController.Utils.isDep(item))
			routePlanData.setIsDep();

		if( item.hasP1()){
			/*    CALLSIGN        */
			if( item.getP1().hasCs())
				routePlanData.setCallsign(item.getP1().getCs().trim());

			if(item.getP1().hasSta())
				routePlanData.setStaInt(item.getP1().getSta());

			/*    Selected runway code       */
			if( item.getP1().hasRwy()){
				byte[] cdbCodedRwy = item.getP1().getRwy();//code
				String type = "DEP";
				// A second runway byte other than -1 marks the runway as arrival, otherwise
				// departure; the array must hold at least two bytes or indexing throws.
				if (cdbCodedRwy[1] != -1) type = "ARR";
				/*    format the RWY dep-des      */
				routePlanData.setRWYStr(convertFromCdbCodedRwy(cdbCodedRwy, type));
			}

		}

		/* ALL FIELDS IN HDI ITEM GROUND*/
		String holdingPoint = "";
		if(item.hasGr()) {
			if (item.getGr().hasTaxilimit()) {
				// Initialize holding point. Departure entry point is based mostly on this
				holdingPoint = item.getGr().getTaxilimit().trim();
				// The taxi limit serves as both holding point and default entry point.
				routePlanData.setHldp(holdingPoint);
				routePlanData.setEntryPointStr(holdingPoint);
			}
			if (item.getGr().hasTaxitime()) {
				String taxiTime = item.getGr().getTaxitime();
				// The first two characters are dropped, so "XX0815" becomes "0815"; a value
				// shorter than two characters throws StringIndexOutOfBoundsException.
				taxiTime = taxiTime.substring(2);
				logger.logDebug(loggerCaller, "Setting Taxitime to: " + taxiTime);
				routePlanData.setTaxiTime(taxiTime);
			}
		}

		/* If no holding point is set, use the reporting point of the HDI Item - Land message
		 * as entry point*/
		if(holdingPoint.isEmpty() && item.hasHdiItemLand() && item.getHdiItemLand().hasHpr() )
		{
			// Convert from bytes and take the string with no \0 inside
			String entry_point = Utils.byteArrayToStringUTF8(item.getHdiItemLand().getHpr()).replace("\0", "");
			logger.logDebug(loggerCaller, "Setting Runway Entry Point " + entry_point);


			routePlanData.setEntryPointStr(entry_point);
		}

		//Calculated TSAT
		if(item.hasP2() && item.getP2().hasTsat())
			routePlanData.setTSAT(item.getP2().getTsat()/4);
		/* Petition for GAS*/
		if( item.hasHdiItemLand()){

			if(item.getHdiItemLand().hasGas()){
				routePlanData.setGas(item.getHdiItemLand().getGas());
				flightData.setGAS(routePlanData.getGas());
			}

			if(item.getHdiItemLand().hasGow()){
				routePlanData.setGow(item.getHdiItemLand().getGow());
				flightData.setGOW(routePlanData.getGow());
			}

			if(item.getHdiItemLand().hasGno()) {
				routePlanData.setGno(item.getHdiItemLand().getGno());
				flightData.setGNO(routePlanData.getGno());
			}

			/* Get field: route to be saved into Route plan object*/
			if( item.getHdiItemLand().hasRoute() ){
				routePlanData.setRoute((Utils.byteArrayToStringUTF8(item.getHdiItemLand().getRoute())).trim());
			}
			/* if Calculated tobt is available from the message*/
			if(item.getHdiItemLand().hasTobt()) {
				// Same integer division by 4 as TSAT.
				routePlanData.setTOBT(item.getHdiItemLand().getTobt()/4);
			}
			int cl = -1;
			if(item.getHdiItemLand().hasFlg2() && item.getHdiItemLand().getFlg2().hasCl())
				cl = item.getHdiItemLand().getFlg2().getCl();
			// A missing flag stays -1, so clear to land is set false both when the flag is absent
			// and when it is zero.
			if(cl>0)
				routePlanData.setClearToLand(true);
			else
				routePlanData.setClearToLand(false);
		}


	}


}
