/*
 * Builds OrderToRpMsg messages for ground orders from an IOrderParameters map, with one static
 * method per order kind. Every builder starts a fresh message and sets its CS through getCS. The
 * other fields are added only when the matching parameter passes Utils.checkObject. Point lists
 * are read as lists of maps, and each map becomes one ManagedRouteElement with a padded ID and a
 * type, while the list size goes into the element count. Taxi clearance also reads the own sector
 * from the blackboard before looking at its points.
 */
package XAI.XAIComponents.OrderController.Adapter.builder.ground;

import XAI.XAIComponents.OrderController.Adapter.builder.AbstractBuillder;
import XAI.XAIInterfaces.order.IOrderParameters;
import XAI.XAIUtilities.Utils;

import applicationLIS.BlackBoardConstants_LIS;

import com.gifork.blackboard.BlackBoardUtility;
import com.gifork.commons.data.IRawData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import usi.ManagedRouteElement;
import usi.OrderToRpMsg;

public class GroundOrderBuilder extends AbstractBuillder {

	/**
	 * Only CS is set here; every trajectory field is filled by the inherited
	 * parseAndTrasformFieldsForGround under the "TRAJECTORY" key.
	 */
	public static OrderToRpMsg buildModifyRoute(IOrderParameters orderParameters) {
		OrderToRpMsg orderToRp = new OrderToRpMsg();
		orderToRp.setCs(getCS(orderParameters));
		parseAndTrasformFieldsForGround(orderToRp, orderParameters, "TRAJECTORY");
		return orderToRp;
	}

	public static OrderToRpMsg buildFreeRoute(IOrderParameters orderParameters) {
		OrderToRpMsg orderToRp = new OrderToRpMsg();
		orderToRp.setCs(getCS(orderParameters));
		// The synthetic route is written only when present, passed through Utils.padStringRight
		// with width 55.
		if (Utils.checkObject(getSyntRoute(orderParameters))) {
			orderToRp.setSyntroute(Utils.padStringRight(getSyntRoute(orderParameters), 55));
		}

		return orderToRp;
	}

	public static OrderToRpMsg buildRefuseRoute(IOrderParameters orderParameters) {
		OrderToRpMsg orderToRp = new OrderToRpMsg();
		orderToRp.setCs(getCS(orderParameters));

		return orderToRp;
	}

	public static OrderToRpMsg buildChangePoint(IOrderParameters orderParameter) {
		OrderToRpMsg orderToRp = new OrderToRpMsg();
		orderToRp.setCs(getCS(orderParameter));
		List points = getEntryPoint(orderParameter);
		// Falls back to exit points only when the entry list is null; an empty entry list does not
		// trigger the fallback.
		if (points == null) {
			points = getExitPoint(orderParameter);
		}
		if (Utils.checkObject(points)) {
			// The count is the number of maps in the list, since every map yields an element even
			// when its ID is absent.
			orderToRp.setNelements(points.size());
			ArrayList<ManagedRouteElement> listRouteElements = new ArrayList<ManagedRouteElement>();
			for (Object o : points) {
				ManagedRouteElement routeEle = new ManagedRouteElement();
				Map point = (Map) o;
				String pointName = (String) point.get("ID");
				if (Utils.checkObject(getId(pointName))) {
					routeEle.setId(getId(pointName));
				}
				// Change-point elements are always given type 2, unlike taxi clearance, which
				// reads the type from each point.
				int typePoint = 2;
				routeEle.setType((byte) typePoint);
				listRouteElements.add(routeEle);
			}
			orderToRp.setManagedRouteElements(listRouteElements);
		}
		return orderToRp;
	}

	public static OrderToRpMsg buildTaxiClearance(IOrderParameters orderParameters) {
		OrderToRpMsg orderToRp = new OrderToRpMsg();
		orderToRp.setCs(getCS(orderParameters));
		String sector = "";
		// The sector stays an empty string when the blackboard holds no ENV_OWN data.
		Optional<IRawData> bb = BlackBoardUtility.getDataOpt(BlackBoardConstants_LIS.DataType.ENV_OWN.name());
		if (bb.isPresent()) {
			sector = bb.get().getSafeString("OWN_SECTORID");
		}
		orderToRp.setAbsec(sector);

		// Any failure while reading points (a cast, or a TYPE that is not a number) is printed
		// and rethrown, so no partially built message is returned.
		try {
			List points = getGroundTaxiToClearance(orderParameters);
			if (Utils.checkObject(points)) {
				orderToRp.setNelements(points.size());
				ArrayList<ManagedRouteElement> listRouteElements = new ArrayList<ManagedRouteElement>();
				for (Object o : points) {
					ManagedRouteElement routeEle = new ManagedRouteElement();
					Map point = (Map) o;
					String pointName = (String) point.get("RPNTID");
					if (Utils.checkObject(getId(pointName))) {
						routeEle.setId(getId(pointName));
					}
					// The sector is overwritten for every point, so only the last point's SECTOR
					// can replace the blackboard value.
					sector = (String) point.get("SECTOR");
					// TYPE must be a numeric string and is narrowed to a byte, so "3" gives 3
					// while 300 wraps to 44.
					int typePoint = Integer.parseInt((String) point.get("TYPE"));
					routeEle.setType((byte) typePoint);
					listRouteElements.add(routeEle);
				}
				orderToRp.setManagedRouteElements(listRouteElements);

				// An empty or absent last SECTOR keeps the blackboard sector.
				if (sector != null && !sector.isEmpty()) {
					orderToRp.setAbsec(sector);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new IllegalArgumentException("Cannot build taxi clearance points", e);
		}

		return orderToRp;
	}

	public static OrderToRpMsg buildCrossClearance(IOrderParameters orderParameter) {
		OrderToRpMsg orderToRp = new OrderToRpMsg();
		orderToRp.setCs(getCS(orderParameter));
		List points = getCrossToClearance(orderParameter);
		if (Utils.checkObject(points)) {
			orderToRp.setNelements(points.size());
			ArrayList<ManagedRouteElement> listRouteElements = new ArrayList<ManagedRouteElement>();
			for (Object o : points) {
				ManagedRouteElement routeEle = new ManagedRouteElement();
				Map point = (Map) o;
				// Cross-clearance points are named under "NAME", where change points use "ID" and
				// taxi points use "RPNTID".
				String pointName = (String) point.get("NAME");
				if (Utils.checkObject(getId(pointName))) {
					routeEle.setId(getId(pointName));
				}
				int typePoint = 2;
				routeEle.setType((byte) typePoint);
				listRouteElements.add(routeEle);
				// The same list object is set on every pass, so once the loop ends the message
				// holds all the elements.
				orderToRp.setManagedRouteElements(listRouteElements);
			}
		}
		return orderToRp;
	}

	/**
	 * Shapes a point name for the element ID by right-padding it through Utils.padStringRight with
	 * width 10.
	 */
	private static String getId(String idTrajParam) {
		return Utils.padStringRight(idTrajParam, 10);
	}

	public static OrderToRpMsg buildUndoTaxiClearance(IOrderParameters orderParameters) {
		OrderToRpMsg orderToRp = new OrderToRpMsg();
		orderToRp.setCs(getCS(orderParameters));
		return orderToRp;
	}

	/**
	 * Each protected getter returns the raw list stored under one parameter key, which may be
	 * null.
	 */
	protected static List getCrossToClearance(IOrderParameters orderParameter) {
		return orderParameter.getList("CROSS_TO_CLEARANCE");
	}

	protected static List getEntryPoint(IOrderParameters orderParameter) {
		return orderParameter.getList("ENTRY_POINT");
	}

	protected static List getExitPoint(IOrderParameters orderParameter) {
		return orderParameter.getList("EXIT_POINT");
	}

	protected static List getGroundTaxiToClearance(IOrderParameters orderParameter) {
		return orderParameter.getList("GROUND_TAXI_TO_CLEARANCE");
	}

}
